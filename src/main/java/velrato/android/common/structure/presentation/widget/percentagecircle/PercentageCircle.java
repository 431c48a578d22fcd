/*
 * Compound view that shows a percentage as colored fluid filling a circle, with a title and
 * caption, and tilts the fluid and background drawable with the orientation sensor. Construction
 * reads colors, caption and drawable from XML and inflates the layout. setPercentage sets the
 * title and fluid height at once, while the animate methods drive the height through
 * FluidLevelAnimation, which calls setFluidLevel on each frame. The sensor listener is registered
 * at inflation and unregistered on detach.
 */
package velrato.android.common.structure.presentation.widget.percentagecircle;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import velrato.android.virtuagym.pro.informa.R;

public class PercentageCircle extends RelativeLayout implements SensorEventListener {

    /**
     * Last value passed to setPercentage; animations do not change it, so it is also the start
     * level of the next animation.
     */
    int percentage = 0;
    private String backgroundColor;
    private String circleColor;
    private String descText;
    private Drawable bgDrawable;
    private boolean showFluid = true;
    private SensorManager mSensorManager;
    private Sensor mSensor;
    /**
     * Optional fixed size in pixels; while null, the layers match the parent and the fluid height
     * comes from the measured height.
     */
    private Integer diameter;
    private boolean landscape = false;

    LinearLayout circleView;
    LinearLayout fluidView;
    LinearLayout cupView;
    TextView titleView;
    TextView captionView;
    LinearLayout bgDrawableView;
    LinearLayout backgroundView;

    public PercentageCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public PercentageCircle(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {

        // In the layout editor nothing is read or inflated, so the child view fields stay null.
        if (!isInEditMode()) {
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.PercentageCircle, 0, 0);

            try {
                backgroundColor = a.getString(R.styleable.PercentageCircle_backgroundColor);
                circleColor = a.getString(R.styleable.PercentageCircle_circleColor);
                descText = a.getString(R.styleable.PercentageCircle_descText);
                bgDrawable = a.getDrawable(R.styleable.PercentageCircle_bgDrawable);
            } finally {
                a.recycle();
            }

            initViews(context);
        }
    }

    private void initViews(Context context) {
        LayoutInflater inflater;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.percentage_circle, this, true);

        circleView = (LinearLayout) findViewById(R.id.circle);
        fluidView = (LinearLayout) findViewById(R.id.fluid);
        cupView = (LinearLayout) findViewById(R.id.cup);
        titleView = (TextView) findViewById(R.id.title);
        captionView = (TextView) findViewById(R.id.caption);
        bgDrawableView = (LinearLayout) findViewById(R.id.bg_drawable);
        backgroundView = (LinearLayout) findViewById(R.id.background);

        // Orientation is read once at inflation; it decides which sensor axis onSensorChanged
        // uses.
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            landscape = true;
        }

        // backgroundColor and circleColor must be color strings that Color.parseColor accepts,
        // such as #RRGGBB, or inflation throws here.
        circleView.setBackgroundColor(Color.parseColor(backgroundColor));
        fluidView.setBackgroundColor(Color.parseColor(circleColor));
        captionView.setText(descText);

        bgDrawableView.setBackgroundDrawable(bgDrawable);

        mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);

        mSensorManager.registerListener(this, mSensor, SensorManager.SENSOR_DELAY_GAME);

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        mSensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Index 2 of the orientation sensor is roll, used in portrait; landscape uses index 1,
        // pitch.
        float value = event.values[2];

        if (landscape) {
            value = event.values[1];
        }

        // Dividing by 1.5 damps the tilt: a 30 degree reading rotates the cup and drawable by 20
        // degrees.
        float val = value / 1.5f;

        cupView.setRotation(val);
        bgDrawableView.setRotation(val);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public void setShowFluid(boolean showFluid) {
        this.showFluid = showFluid;
    }

    public int getPercentage() {
        return percentage;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec for both dimensions makes the view as tall as it is wide.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    public void setText(String text) {
        titleView.setText(text);
    }

    public void setCaption(String text) {
        captionView.setText(text);
    }

    public void setTextColor(int c) {
        titleView.setTextColor(c);
        captionView.setTextColor(c);
    }

    public void setPercentage(int percentage) {
        this.percentage = percentage;

        String p = String.valueOf(this.percentage);

        titleView.setText(p);

        setFluidLevel(this.percentage);

        invalidate();
    }

    public void setFluidLevel(float level) {
        // With fluid hidden the level is forced to 0, so the fluid layer gets no height.
        if (!showFluid) {
            setFluidSizeForPercentage(0);
        } else {
            setFluidSizeForPercentage(level);
        }
    }

    public void setDiameter(int diameter) {
        this.diameter = diameter;
    }

    private void setFluidSizeForPercentage(float percentage) {
        // Before the first measure pass the measured height is 0, so without a diameter the fluid
        // has no height.
        int m = getMeasuredHeight();
        // -1 equals MATCH_PARENT, used for both dimensions when no diameter is set.
        int d_h = -1;
        int d_w = -1;

        if (diameter != null) {
            d_h = diameter;
            d_w = diameter;
            m = diameter;
        }

        // Clamping to 0–100 keeps an overshooting animation from making the fluid taller than the
        // circle.
        if (percentage > 100) {
            percentage = 100;
        }

        if (percentage < 0) {
            percentage = 0;
        }

        // Example: 50 percent of a 300 pixel height gives round(0.5 * 300) = 150 pixels.
        int offSetPixels = Math.round(percentage / 100 * m);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(d_w, offSetPixels);
        // Bottom gravity anchors the fluid so it rises from the bottom as its height grows.
        params.gravity = Gravity.BOTTOM;

        RelativeLayout.LayoutParams rParams = new RelativeLayout.LayoutParams(d_w, d_h);
        // All four layers share the same centered params, so they stay the same size and aligned.
        rParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        circleView.setLayoutParams(rParams);
        cupView.setLayoutParams(rParams);
        bgDrawableView.setLayoutParams(rParams);
        backgroundView.setLayoutParams(rParams);
        fluidView.setLayoutParams(params);
        fluidView.invalidate();
    }

    public void animateToPercentage(final int percentage) {
        animateToPercentageWithDuration(percentage, 1200);
    }

    public void animateToPercentageWithDuration(final int percentage, int duration) {
        // The title shows the target value right away while the fluid animates towards it.
        titleView.setText(String.valueOf(percentage));
        FluidLevelAnimation anim = new FluidLevelAnimation(this, this.getPercentage(), percentage);
        anim.setInterpolator(new OvershootInterpolator());
        anim.setDuration(duration);
        startAnimation(anim);
    }
}
