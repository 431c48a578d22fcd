package velrato.android.virtuagym.structure.presentation.animation;

import android.animation.AnimatorListenerAdapter;

/**
 * Animator listener whose callbacks do nothing until a subclass overrides the ones it needs.
 */
public abstract class AnimationListenerAdapter extends AnimatorListenerAdapter {
}
