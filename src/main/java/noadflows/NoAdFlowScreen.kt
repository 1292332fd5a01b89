package noadflows

/** A screen of a flow during which no app-open ad shows. */
interface NoAdFlowScreen
