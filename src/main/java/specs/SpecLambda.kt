package specs

/**
 * The functions of a bean that the player specs take, merged by kind (declared nowhere; written from app/ui/artwork
 * ClockEditorSpec, the only caller): kind 29 is that spec's aspect ratio, 1 for the square cover disc it draws (a guess,
 * as AdaAvatarSpec's ratio for its disc is 1).
 */
class SpecLambda(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(bean: Any?): Any? {
        check(kind == 29) { "SpecLambda kind $kind" }
        return 1.0f
    }
}
