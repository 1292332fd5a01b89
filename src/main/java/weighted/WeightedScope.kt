package weighted

/**
 * Where a layout of weighted parts takes its items (declared nowhere; written from app/ui/artwork SelectorLambda
 * kind 14 and LeftRightLayout): each item is the share of the space it takes, a span and its content. It is the
 * entry list that Utils.ContentBox (and Utils.ScrollableContainer) hands its content lambda, which is what
 * LeftRightLayout is given (app/compose ComposeLambda kind 13, out of the build, hands LeftRightLayout to
 * Utils.ContentBox), so the name stands for ui.layout ContentEntryList, whose item adds a part.
 */
typealias WeightedScope = ui.layout.ContentEntryList
