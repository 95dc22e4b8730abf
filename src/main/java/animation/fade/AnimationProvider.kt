package animation.fade

import android.animation.Animator
import android.view.View

/**
 * Provides the animators to run on a given view; each call builds new instances.
 */
interface AnimationProvider {
    fun createAnimators(view: View): Array<Animator>
}
