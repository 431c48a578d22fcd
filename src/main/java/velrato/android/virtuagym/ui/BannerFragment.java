/*
 * Shows one banner, an image with an optional title, taken from the fragment's "image" and "title"
 * arguments. onCreate injects the image loader, onCreateView inflates the layout and wires the
 * click listener, and onResume fills in title and image each time the fragment comes back to the
 * foreground. setClickListener only takes effect when called before the view is created, since the
 * listener is read only in onCreateView.
 */
package velrato.android.virtuagym.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import javax.inject.Inject;

import velrato.android.common.BaseApplication;
import velrato.android.common.structure.presentation.image.GlideImageLoader;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.di.module.ActivityModule;
import velrato.android.virtuagym.injection.DaggerFragmentComponent;
import velrato.android.common.structure.injection.AppComponentProvider;
import velrato.android.virtuagym.pro.informa.R;

import mobidapt.android.common.util.StringUtil;

public class BannerFragment extends Fragment {

    private View rootView;
    private ImageView imageView;
    private TextView titleView;
    private View.OnClickListener clickListener;

    /**
     * Set by the fragment component inside onCreate, so it is available from onCreate onward.
     */
    @Inject GlideImageLoader imageLoader;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DaggerFragmentComponent.builder()
                .appComponent(AppComponentProvider.get())
                .activityModule(new ActivityModule(getActivity()))
                .build()
                .injectMiscScreen(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.banner, container, false);
        rootView.setOnClickListener(clickListener);
        imageView = (ImageView)rootView.findViewById(R.id.banner_img);
        titleView = (TextView)rootView.findViewById(R.id.banner_title);
        // The title's colour depends on whether a listener was set before the view was built.
        if (clickListener == null) {
            // Remove clickable text color, since there is nothing to click
            titleView.setTextColor(getResources().getColor(R.color.landing_page_banner_title_normal));
        } else {
            // Add clickable title color
            titleView.setTextColor(getResources().getColorStateList(R.color.landing_page_banner_title));
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Arguments must be set before the fragment resumes; with a null bundle the next line
        // throws.
        Bundle arguments = getArguments();
        final String imageUrl = arguments.getString("image");
        final String title = arguments.getString("title");

        // Show the title when there is one, otherwise show the separator
        boolean hasTitle = StringUtil.isNotEmpty(title);
        titleView.setVisibility(hasTitle ? View.VISIBLE : View.GONE);
        // The title and the separator are always in opposite states, so exactly one of them is
        // visible.
        rootView.findViewById(R.id.separator).setVisibility(hasTitle ? View.GONE : View.VISIBLE);
        if (hasTitle) {
            titleView.setText(title);
        }
        // Names starting with img_banner_default are resolved by name as drawables of this app's
        // package. Any other value is appended to the static host's content banner path and loaded
        // scaled with fitCenter.
        if (imageUrl != null && imageUrl.startsWith("img_banner_default")) {
            int defaultBanner = getResources().getIdentifier(imageUrl, "drawable", Virtuagym.app.getPackageName());
            imageView.setImageResource(defaultBanner);

        } else {
            // Load actual image
            String url = BaseApplication.app.getStaticHostname()+"/thumb/content_banner/iphone_retina/"+imageUrl;
            imageLoader.load(url)
                    .fitCenter()
                    .into(imageView);
        }
    }

    public void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }
}
