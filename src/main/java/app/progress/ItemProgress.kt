package app.progress

import app.util.PeriodProgress

/** The share passed of the period gauge's four items (day, week, month, year), as app/util PeriodProgress works them out. */
fun firstItemProgress(): Double = PeriodProgress.ofFirstPeriod()

fun secondItemProgress(): Double = PeriodProgress.ofSecondPeriod()

fun thirdItemProgress(): Double = PeriodProgress.ofThirdPeriod()

fun fourthItemProgress(): Double = PeriodProgress.ofFourthPeriod()
