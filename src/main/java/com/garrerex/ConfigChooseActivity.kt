/*
 * Declares a screen that inherits all of PreferenceActivity's behaviour unchanged.
 */
package com.garrerex

class ConfigChooseActivity : PreferenceActivity() {}
