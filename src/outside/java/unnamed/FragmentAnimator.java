/*
 * Picks and loads the enter or exit animation for a fragment operation, caching the result so
 * later calls return it without reloading. The resource comes from the fragment's pop or normal
 * enter and exit ids, or else from its transition code when the view's container has no
 * LayoutTransition. A resource of type anim loads as an Animation; other types try Animator
 * inflation first and fall back to Animation. The fragment's animation ids are reset through
 * setAnimations with zeros on the first load.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.telrodor.recorder.R;

public final class FragmentAnimator extends SpecialEffectsInfo
{
    /**
     * Selects the pop animations and must be set before the first loadAnimation call, because the
     * result is cached.
     */
    public boolean isPop;
    /**
     * Once true, loadAnimation returns the stored animation even when it is null.
     */
    public boolean loaded;
    public FragmentAnim animation;
    
    public FragmentAnimator(final FragmentOperation operation, final CancelSignal signal) {
        super(operation, signal);
    }
    
    public final FragmentAnim loadAnimation(final Context context) {
        if (this.loaded) {
            return this.animation;
        }
        final FragmentOperation operation = this.operation;
        final FragmentRecord fragment = operation.fragment;
        // Final state 2 is treated as entering, and any other value picks the exit animation.
        final boolean enter = operation.finalState == 2;
        final boolean isPop = this.isPop;
        final AnimationInfo info = fragment.animationInfo;
        int transition;
        if (info == null) {
            transition = 0;
        }
        else {
            transition = info.nextTransition;
        }
        int animRes;
        // In each of the four cases a null animationInfo gives resource 0.
        if (isPop) {
            if (enter) {
                animRes = info != null ? info.popEnterAnim : 0;
            }
            else {
                animRes = info != null ? info.popExitAnim : 0;
            }
        }
        else if (enter) {
            animRes = info != null ? info.enterAnim : 0;
        }
        else {
            animRes = info != null ? info.exitAnim : 0;
        }
        fragment.setAnimations(0, 0, 0, 0);
        final View view = fragment.view;
        FragmentAnim result = null;
        // A leftover visible-removing tag on the view is cleared before choosing an animation.
        if (view != null && view.getTag(R.id.visible_removing_fragment_view_tag) != null) {
            fragment.view.setTag(R.id.visible_removing_fragment_view_tag, null);
        }
        final ViewGroup container = view != null && view.getParent() instanceof ViewGroup
                ? (ViewGroup) view.getParent()
                : null;
        load: {
            // When the container animates itself through a LayoutTransition, nothing is loaded and
            // null is cached.
            if (container == null || container.getLayoutTransition() == null) {
                // Transition codes apply only when no explicit resource was set; for example code
                // 4097 while entering picks fragment_open_enter.
                if (animRes == 0 && transition != 0) {
                    switch (transition) {
                        case 4097: {
                            animRes = enter ? R.animator.fragment_open_enter : R.animator.fragment_open_exit;
                            break;
                        }
                        case 8194: {
                            animRes = enter ? R.animator.fragment_close_enter : R.animator.fragment_close_exit;
                            break;
                        }
                        case 8197: {
                            // Codes 8197 and 4100 use the theme's activity animations, resolved
                            // from attributes through the context.
                            animRes = enter
                                    ? FragmentAnimUtils.resolveAttribute(context, android.R.attr.activityCloseEnterAnimation)
                                    : FragmentAnimUtils.resolveAttribute(context, android.R.attr.activityCloseExitAnimation);
                            break;
                        }
                        case 4099: {
                            animRes = enter ? R.animator.fragment_fade_enter : R.animator.fragment_fade_exit;
                            break;
                        }
                        case 4100: {
                            animRes = enter
                                    ? FragmentAnimUtils.resolveAttribute(context, android.R.attr.activityOpenEnterAnimation)
                                    : FragmentAnimUtils.resolveAttribute(context, android.R.attr.activityOpenExitAnimation);
                            break;
                        }
                        default: {
                            animRes = -1;
                            break;
                        }
                    }
                }
                if (animRes != 0) {
                    // The resource's type name decides the loader: anim resources go to
                    // AnimationUtils first, other types to AnimatorInflater.
                    final boolean isAnim = "anim".equals(context.getResources().getResourceTypeName(animRes));
                    if (isAnim) {
                        try {
                            final Animation loadedAnimation = AnimationUtils.loadAnimation(context, animRes);
                            if (loadedAnimation != null) {
                                result = new FragmentAnim(loadedAnimation);
                            }
                            // Leaves the load block once AnimationUtils returns, even with null,
                            // so the Animator attempt is skipped.
                            break load;
                        }
                        catch (final Resources.NotFoundException ex) {
                            // A missing resource is rethrown at once instead of being retried as
                            // an animator.
                            throw ex;
                        }
                        catch (final RuntimeException ex) {
                            // fall back to loading it as an animator below
                        }
                    }
                    try {
                        final Animator loadedAnimator = AnimatorInflater.loadAnimator(context, animRes);
                        if (loadedAnimator != null) {
                            result = new FragmentAnim(loadedAnimator);
                        }
                    }
                    catch (final RuntimeException ex) {
                        // An anim resource that failed both ways rethrows the animator error;
                        // other types fall back to AnimationUtils, whose failure propagates.
                        if (isAnim) {
                            throw ex;
                        }
                        final Animation loadedAnimation = AnimationUtils.loadAnimation(context, animRes);
                        if (loadedAnimation != null) {
                            result = new FragmentAnim(loadedAnimation);
                        }
                    }
                }
            }
        }
        // Caches the result, null included, so later calls skip all of the above.
        this.animation = result;
        this.loaded = true;
        return result;
    }
}
