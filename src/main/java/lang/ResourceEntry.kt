package lang

/** The entry app.ui.helpers hostComposable hosts (app/worldclock DialogLambda kind 2); its callers read no member of it. */
class ResourceEntry
