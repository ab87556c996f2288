/*
 * Unlike the library, a touch on the banner does not pause auto-play here.
 */
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Banner 1.4's image carousel: a ViewPager whose pages the ImageLoaderInterface makes
 * and fills. With more than one image the pages loop (an extra copy of the last image before the
 * first and of the first after the last, so page indexes run 0..size+1) and turn every delay time.
 */
public class Banner extends FrameLayout {

    private final ViewPager pager;
    private ImageLoaderInterface<View> imageLoader;
    private int delayTime = 2000;
    private List<?> images = new ArrayList<>();

    private final Runnable autoPlay = new Runnable() {
        @Override
        public void run() {
            fold();
            pager.setCurrentItem(pager.getCurrentItem() + 1);
            postDelayed(this, delayTime);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    fold();
                }
            }
        });
    }

    /**
     * The stand-in draws no indicator, whatever the style.
     */
    public Banner setBannerStyle(int bannerStyle) {
        return this;
    }

    @SuppressWarnings("unchecked")
    public Banner setImageLoader(ImageLoaderInterface imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    /**
     * The listener is added straight to the pager, so it sees the raw page index 0..size+1,
     * including the two extra copies. The library passes the real image position instead.
     */
    public Banner setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pager.addOnPageChangeListener(listener);
        return this;
    }

    public Banner setImages(List<?> images) {
        this.images = images;
        return this;
    }

    public Banner start() {
        final List<View> pages = new ArrayList<>();
        int size = images.size();
        int count = size > 1 ? size + 2 : size;
        for (int i = 0; i < count; i++) {
            Object image = images.get(size > 1 ? (i - 1 + size) % size : i);
            View view = imageLoader.createImageView(getContext());
            imageLoader.displayImage(getContext(), image, view);
            pages.add(view);
        }
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        removeCallbacks(autoPlay);
        if (size > 1) {
            pager.setCurrentItem(1, false);
            postDelayed(autoPlay, delayTime);
        }
        return this;
    }

    /**
     * Moves off an extra copy onto the real page it shows, without animation.
     */
    private void fold() {
        int size = images.size();
        int current = pager.getCurrentItem();
        if (size > 1 && current == 0) {
            pager.setCurrentItem(size, false);
        } else if (size > 1 && current == size + 1) {
            pager.setCurrentItem(1, false);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(autoPlay);
        super.onDetachedFromWindow();
    }
}
