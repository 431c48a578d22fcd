/*
 * Binds the five views of ClubFinderClubDetail with Butter Knife and clears them again. inject
 * finds each view by id in the source and casts it to the field's type, then stores it on the
 * target; reset sets the same fields back to null.
 */
package velrato.android.virtuagym.club.ui.clubFinder.detail;

import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

/**
 * T is bounded by ClubFinderClubDetail so the code can assign its package-private fields directly.
 */
public class ClubFinderClubDetail$$ViewInjector<T extends ClubFinderClubDetail> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails if the id is absent, and the quoted field name appears only in
        // the error message.
        view = finder.findRequiredView(source, velrato.android.virtuagym.pro.informa.R.id.club_detail_coordinator_layout, "field 'mCoordinatorLayout'");
        // castView casts to the field's declared type, so this id must refer to a
        // ClubFinderClubDetailCoordinatorLayout.
        target.mCoordinatorLayout = finder.castView(view, velrato.android.virtuagym.pro.informa.R.id.club_detail_coordinator_layout, "field 'mCoordinatorLayout'");
        view = finder.findRequiredView(source, velrato.android.virtuagym.pro.informa.R.id.collapsing_toolbar, "field 'mCollapsingToolbarLayout'");
        target.mCollapsingToolbarLayout = finder.castView(view, velrato.android.virtuagym.pro.informa.R.id.collapsing_toolbar, "field 'mCollapsingToolbarLayout'");
        view = finder.findRequiredView(source, velrato.android.virtuagym.pro.informa.R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, velrato.android.virtuagym.pro.informa.R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, velrato.android.virtuagym.pro.informa.R.id.cover_image, "field 'mCoverImage'");
        target.mCoverImage = finder.castView(view, velrato.android.virtuagym.pro.informa.R.id.cover_image, "field 'mCoverImage'");
        // The club_services_grid id fills mClubDetailList, so the field and id names differ here.
        view = finder.findRequiredView(source, velrato.android.virtuagym.pro.informa.R.id.club_services_grid, "field 'mClubDetailList'");
        target.mClubDetailList = finder.castView(view, velrato.android.virtuagym.pro.informa.R.id.club_services_grid, "field 'mClubDetailList'");
    }

    /**
     * ClubFinderClubDetail calls this from onDestroyView through ButterKnife.reset, so handlers
     * that run after the view is gone see these fields as null.
     */
    @Override public void reset(T target) {
        target.mCoordinatorLayout = null;
        target.mCollapsingToolbarLayout = null;
        target.mToolbar = null;
        target.mCoverImage = null;
        target.mClubDetailList = null;
    }
}
