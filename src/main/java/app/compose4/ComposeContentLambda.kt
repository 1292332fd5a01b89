/*
 * Hand-written composable bodies that share one preference state and one content lambda.
 * ComposeContentLambda emits a single top-start layout node and composes content inside it; the
 * node's modifier is built from a remembered ValueSetter. AnimationLambda hands
 * ComposableHost.show an AuthLambda for the same state and content. AuthLambda composes content,
 * plus an FpsOverlay while debug is enabled. When the composer declines to run a body, each calls
 * skipToGroupEnd so its earlier output is kept.
 */
package app.compose4

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import app.picker2.ValueSetter
import app.preference.Preference
import app.ui5.FpsOverlay

/**
 * 在左上对齐的 Box 布局中显示内容
 *
 * @param state 设置状态
 * @param content 要包装的内容
 */
internal class ComposeContentLambda(
    private val state: MutableState<Preference>,
    private val content: ComposableLambda,
) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, intValue: Int) {
        // When the low two bits equal 2, the caller reports no change and shouldExecute may skip
        // the body; any other value forces the body to run.
        if (composer.shouldExecute(intValue and 3 != 2, intValue and 1)) {
            var remembered = composer.rememberedValue()
            // Composer.Empty marks the first composition, so the ValueSetter is created once and
            // reused on every later recomposition.
            if (remembered === Composer.Empty) {
                remembered = ValueSetter(state, 14)
                composer.updateRememberedValue(remembered)
            }
            val modifier = c1.B_2.n(Modifier, remembered as ValueSetter)
            val measurePolicy = G.p_2.d(Alignment.TopStart, false)
            val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val c = E0.a_2.c(modifier, composer)

            // Box 布局节点的展开形式
            composer.startReusableNode()
            // A new node is created only while inserting; on recomposition the existing node is
            // reused. startReusableNode must be matched by the endNode below.
            if (composer.inserting) {
                composer.createNode(ComposeUiNode.Constructor)
            } else {
                composer.useNode()
            }
            val updater = Updater<ComposeUiNode>(composer)
            updater.set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            updater.set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            updater.set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
            updater.set(c, ComposeUiNode.SetModifier)
            // Content is invoked between node start and endNode, so whatever it emits becomes a
            // child of this node.
            content.invoke(composer, 0)
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
/**
 * 将内容和调试覆盖层交给 ComposableHost 显示
 *
 * @param state 设置状态
 * @param content 要包装的内容
 */
internal class AnimationLambda(
    private val state: MutableState<Preference>,
    private val content: ComposableLambda,
) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, intValue: Int) {
        if (composer.shouldExecute(intValue and 3 != 2, intValue and 1)) {
            ComposableHost.show(
                x0.d_2.d(1911649868, AuthLambda(state, content), composer),
                composer,
                6
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
/**
 * 显示内容，开启调试时额外显示 FPS 覆盖层
 *
 * @param state 设置状态
 * @param content 要包装的内容
 */
internal class AuthLambda(
    private val state: MutableState<Preference>,
    private val content: ComposableLambda,
) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, intValue: Int) {
        if (composer.shouldExecute(intValue and 3 != 2, intValue and 1)) {
            content.invoke(composer, 0)
            // Reading state.value during composition means a change to the debug flag recomposes
            // this body.
            val debug = state.value.debug
            if (debug.enabled) {
                // Each branch opens a group with its own key, so the overlay's slots are never
                // matched against the other branch. Both branches close at endReplaceGroup.
                composer.startReplaceGroup(-1305047235)
                FpsOverlay(G.c_2.C(Modifier, 10, 36), composer, 6)
            } else {
                composer.startReplaceGroup(-1311685482)
            }
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
