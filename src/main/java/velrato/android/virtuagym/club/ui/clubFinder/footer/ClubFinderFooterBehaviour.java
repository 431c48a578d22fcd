/*
 * Supplies footer-specific types to the factory methods of SwipeGestureListener. Each create
 * method returns a new instance of one nested subclass, and each subclass only passes its
 * constructor arguments on to its base type. All the real gesture handling stays in the base
 * class.
 */
package velrato.android.virtuagym.club.ui.clubFinder.footer;

import android.view.MotionEvent;

import velrato.android.virtuagym.ui.SwipeGestureListener;

public class ClubFinderFooterBehaviour extends SwipeGestureListener {

    class FooterSlideState extends PreviousAction {

        FooterSlideState() {
            super();
        }

    }

    class FooterSlideOffset extends ScrollOffset {

        public FooterSlideOffset(float offset) {
            super(offset);
        }

    }

    public class FooterSlideSettings extends NextAction {

        public FooterSlideSettings() {
            super();

        }

    }

    public class FooterTouchEvent extends TouchAction {

        public FooterTouchEvent(MotionEvent event) {
            super(event);

        }

    }

    public ClubFinderFooterBehaviour() {
        super();
    }

    @Override
    protected PreviousAction createPreviousAction() {
        return new FooterSlideState();
    }

    @Override
    protected ScrollOffset createScrollOffset(float scrollY) {
        // The scroll value is passed through unchanged as the offset.
        return new FooterSlideOffset(scrollY);
    }

    @Override
    protected NextAction createNextAction() {
        return new FooterSlideSettings();
    }

    @Override
    protected TouchAction createTouchAction(MotionEvent event) {
        return new FooterTouchEvent(event);
    }

}
