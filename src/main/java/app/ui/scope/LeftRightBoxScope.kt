package app.ui.scope

import ui.layout.ContentEntryList

/** The scope LeftRightBox hands its content: ui.layout's weighted entry list (addContent(weight, index) { size -> }). */
typealias LeftRightBoxScope = ContentEntryList
