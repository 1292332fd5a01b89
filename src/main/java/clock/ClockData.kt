package clock

/**
 * The bean of app/ui/artwork ClockEditorSpec: the app's CommonPlayerBean (name, player package, works with the basic
 * player), under the name its caller gives it; its keyOf, SelectorLambda(0), reads it as a CommonPlayerBean.
 */
typealias ClockData = player.bean.CommonPlayerBean
