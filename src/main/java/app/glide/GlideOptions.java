/*
 * Narrows the return type of RequestOptions methods to GlideOptions, so chained calls keep this
 * type without casts. Every override delegates to the superclass and casts the result. The cast
 * holds when the superclass returns this instance or a clone of it, because Object.clone keeps the
 * runtime class. GlideRequests.setRequestOptions turns any options it is given into this class.
 * Once lock() has run, a setter either throws or, after autoClone(), changes a copy, so callers
 * must keep using the returned object rather than the receiver.
 */
package app.glide;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class GlideOptions extends RequestOptions implements Cloneable {

    /**
     * {@inheritDoc}
     **/
    @NonNull
    @Override
    public GlideOptions lock() {
        // After locking, a setter call on this instance throws IllegalStateException unless
        // autoClone() is also in effect, in which case the setter acts on a clone.
        return (GlideOptions) super.lock();
    }

    /**
     * {@inheritDoc}
     **/
    @NonNull
    @CheckResult
    @Override
    public GlideOptions onlyRetrieveFromCache(final boolean onlyRetrieveFromCache) {
        // With true, a load whose result is in neither the memory cache nor the disk cache fails
        // instead of fetching the source.
        return (GlideOptions) super.onlyRetrieveFromCache(onlyRetrieveFromCache);
    }

    /**
     * {@inheritDoc}
     **/
    @NonNull
    @CheckResult
    @Override
    public GlideOptions optionalCenterCrop() {
        // The optional variants apply the transformation only to resource types it can handle and
        // skip the others, whereas the non-optional forms fail on a decoded resource they cannot
        // transform.
        return (GlideOptions) super.optionalCenterCrop();
    }

    /**
     * {@inheritDoc}
     **/
    @NonNull
    @CheckResult
    @Override
    public GlideOptions optionalCenterInside() {
        return (GlideOptions) super.optionalCenterInside();
    }

    /**
     * {@inheritDoc}
     **/
    @NonNull
    @CheckResult
    @Override
    public GlideOptions optionalCircleCrop() {
        // Center-crops to a square and makes the area outside the inscribed circle transparent.
        return (GlideOptions) super.optionalCircleCrop();
    }

    /**
     * {@inheritDoc}
     **/
    @NonNull
    @CheckResult
    @Override
    public GlideOptions optionalFitCenter() {
        return (GlideOptions) super.optionalFitCenter();
    }

    /**
     * {@inheritDoc}
     **/
    @NonNull
    @CheckResult
    @Override
    public GlideOptions optionalTransform(@NonNull final Transformation<Bitmap> transformation) {
        return (GlideOptions) super.optionalTransform(transformation);
    }

    /**
     * {@inheritDoc}
     **/
    @NonNull
    @CheckResult
    @Override
    public <Y> GlideOptions optionalTransform(@NonNull final Class<Y> resourceClass,
                                              @NonNull final Transformation<Y> transformation) {
        // Binds the transformation to resourceClass only; a decoded resource of another class
        // passes through unchanged.
        return (GlideOptions) super.optionalTransform(resourceClass, transformation);
    }

    /**
     * {@inheritDoc}
     **/
    @NonNull
    @CheckResult
    @Override
    public GlideOptions override(final int size) {
        // A single size means a square target, so override(300) equals override(300, 300).
        return (GlideOptions) super.override(size);
    }

    /**
     * {@inheritDoc}
     **/
    @NonNull
    @CheckResult
    @Override
    public GlideOptions override(final int width, final int height) {
        // Width and height in pixels are used in place of the target's measured size when choosing
        // the decode size.
        return (GlideOptions) super.override(width, height);
    }

    /**
     * {@inheritDoc}
     **/
    @NonNull
    @CheckResult
    @Override
    public GlideOptions placeholder(final int resourceId) {
        // The placeholder shows while the load runs; setting it by resource id clears a Drawable
        // placeholder set earlier, and the reverse.
        return (GlideOptions) super.placeholder(resourceId);
    }

    /**
     * {@inheritDoc}
     **/
    @NonNull
    @CheckResult
    @Override
    public GlideOptions placeholder(@Nullable final Drawable drawable) {
        return (GlideOptions) super.placeholder(drawable);
    }

    /**
     * {@inheritDoc}
     **/
    @NonNull
    @CheckResult
    @Override
    public GlideOptions priority(@NonNull final Priority priority) {
        // Priority affects the order in which pending loads are started.
        return (GlideOptions) super.priority(priority);
    }

    /**
     * {@inheritDoc}
     **/
    @NonNull
    @CheckResult
    @Override
    public <Y> GlideOptions set(@NonNull final Option<Y> option, @NonNull final Y value) {
        // Stores value under option in the options handed to decoders and encoders; setting the
        // same option again overwrites the earlier value.
        return (GlideOptions) super.set(option, value);
    }

    /**
     * {@inheritDoc}
     **/
    @NonNull
    @CheckResult
    @Override
    public GlideOptions signature(@NonNull final Key key) {
        // The key becomes part of the cache key, so changing it, for example a key built from a
        // file's modification time, makes earlier cached results unreachable.
        return (GlideOptions) super.signature(key);
    }

    /**
     * {@inheritDoc}
     **/
    @NonNull
    @CheckResult
    @Override
    public GlideOptions sizeMultiplier(final float sizeMultiplier) {
        // Values outside 0 to 1 throw IllegalArgumentException; 0.5 on a 400x300 target decodes at
        // about 200x150.
        return (GlideOptions) super.sizeMultiplier(sizeMultiplier);
    }

    /**
     * {@inheritDoc}
     **/
    @NonNull
    @CheckResult
    @Override
    public GlideOptions skipMemoryCache(final boolean skipMemoryCache) {
        // True bypasses the memory cache for this load; the disk cache still follows the disk
        // cache strategy.
        return (GlideOptions) super.skipMemoryCache(skipMemoryCache);
    }

    /**
     * {@inheritDoc}
     **/
    @NonNull
    @CheckResult
    @Override
    public GlideOptions theme(@Nullable final Resources.Theme theme) {
        // The theme is used when resolving drawables given by resource id.
        return (GlideOptions) super.theme(theme);
    }

    /**
     * {@inheritDoc}
     **/
    @NonNull
    @CheckResult
    @Override
    public GlideOptions timeout(final int timeout) {
        // Sets the timeout, in milliseconds, that the HTTP URL loader uses for its connection.
        return (GlideOptions) super.timeout(timeout);
    }

    /**
     * {@inheritDoc}
     **/
    @NonNull
    @CheckResult
    @Override
    public GlideOptions transform(@NonNull final Transformation<Bitmap> transformation) {
        // Replaces earlier transformations with this one and marks it required for the resource
        // types it is registered on.
        return (GlideOptions) super.transform(transformation);
    }

    /**
     * {@inheritDoc}
     **/
    @NonNull
    @CheckResult
    @Override
    public <Y> GlideOptions transform(@NonNull final Class<Y> resourceClass,
                                      @NonNull final Transformation<Y> transformation) {
        return (GlideOptions) super.transform(resourceClass, transformation);
    }

    /**
     * {@inheritDoc}
     **/
    @SafeVarargs
    @NonNull
    @CheckResult
    @Override
    public final GlideOptions transform(@NonNull final Transformation<Bitmap>... transformations) {
        // Several transformations run in the given order, so centerCrop followed by a rounding
        // transform rounds the corners of the cropped image; one element acts like the
        // single-argument form, and an empty array leaves the options unchanged.
        return (GlideOptions) super.transform(transformations);
    }

    /**
     * {@inheritDoc}
     **/
    @SafeVarargs
    @NonNull
    @CheckResult
    @Override
    public final GlideOptions transforms(@NonNull final Transformation<Bitmap>... transformations) {
        // Wraps all given transformations into one combined transformation that applies them in
        // order.
        return (GlideOptions) super.transforms(transformations);
    }

    /**
     * {@inheritDoc}
     **/
    @NonNull
    @CheckResult
    @Override
    public GlideOptions useAnimationPool(final boolean useAnimationPool) {
        // Animated resources such as GIFs then load on a separate animation executor.
        return (GlideOptions) super.useAnimationPool(useAnimationPool);
    }

    /**
     * {@inheritDoc}
     **/
    @NonNull
    @CheckResult
    @Override
    public GlideOptions useUnlimitedSourceGeneratorsPool(
            final boolean useUnlimitedSourceGeneratorsPool) {
        // True runs source fetches on an executor without a thread limit instead of the default
        // bounded one.
        return (GlideOptions) super.useUnlimitedSourceGeneratorsPool(
                useUnlimitedSourceGeneratorsPool);
    }

    /**
     * {@inheritDoc}
     **/
    @NonNull
    @CheckResult
    @Override
    public GlideOptions apply(@NonNull final BaseRequestOptions<?> options) {
        // Copies each option that was explicitly set on the argument onto this instance; options
        // the argument never set keep their current values here.
        return (GlideOptions) super.apply(options);
    }

    /**
     * {@inheritDoc}
     **/
    @NonNull
    @Override
    public GlideOptions autoClone() {
        // Locks this instance and makes later setters modify a clone, so a shared default can
        // still be extended per request.
        return (GlideOptions) super.autoClone();
    }

    /**
     * {@inheritDoc}
     **/
    @NonNull
    @CheckResult
    @Override
    public GlideOptions centerCrop() {
        // Center crop scales the image to fill the target and crops the overflow; center inside
        // only scales down to fit; fit center scales up or down to fit. All three keep the aspect
        // ratio.
        return (GlideOptions) super.centerCrop();
    }

    /**
     * {@inheritDoc}
     **/
    @NonNull
    @CheckResult
    @Override
    public GlideOptions centerInside() {
        return (GlideOptions) super.centerInside();
    }

    /**
     * {@inheritDoc}
     **/
    @NonNull
    @CheckResult
    @Override
    public GlideOptions circleCrop() {
        return (GlideOptions) super.circleCrop();
    }

    /**
     * {@inheritDoc}
     **/
    @CheckResult
    @Override
    public GlideOptions clone() {
        // The copy is unlocked, so it can be changed even when this instance is locked.
        return (GlideOptions) super.clone();
    }

    /**
     * {@inheritDoc}
     **/
    @NonNull
    @CheckResult
    @Override
    public GlideOptions decode(@NonNull final Class<?> resourceClass) {
        // Restricts loading to decoders that produce resourceClass before any transcoding.
        return (GlideOptions) super.decode(resourceClass);
    }

    /**
     * {@inheritDoc}
     **/
    @NonNull
    @CheckResult
    @Override
    public GlideOptions disallowHardwareConfig() {
        // Prevents Bitmap.Config.HARDWARE, which software code needs when it reads or draws the
        // bitmap's pixels directly.
        return (GlideOptions) super.disallowHardwareConfig();
    }

    /**
     * {@inheritDoc}
     **/
    @NonNull
    @CheckResult
    @Override
    public GlideOptions diskCacheStrategy(@NonNull final DiskCacheStrategy strategy) {
        // Chooses which data, the original source and/or the transformed result, is written to and
        // read from the disk cache.
        return (GlideOptions) super.diskCacheStrategy(strategy);
    }

    /**
     * {@inheritDoc}
     **/
    @NonNull
    @CheckResult
    @Override
    public GlideOptions dontAnimate() {
        return (GlideOptions) super.dontAnimate();
    }

    /**
     * {@inheritDoc}
     **/
    @NonNull
    @CheckResult
    @Override
    public GlideOptions dontTransform() {
        // Drops every transformation and disallows new ones, so options applied later do not add
        // transformations back.
        return (GlideOptions) super.dontTransform();
    }

    /**
     * {@inheritDoc}
     **/
    @NonNull
    @CheckResult
    @Override
    public GlideOptions downsample(@NonNull final DownsampleStrategy strategy) {
        // The strategy decides how far the image is scaled down during decode relative to the
        // target size.
        return (GlideOptions) super.downsample(strategy);
    }

    /**
     * {@inheritDoc}
     **/
    @NonNull
    @CheckResult
    @Override
    public GlideOptions encodeFormat(@NonNull final Bitmap.CompressFormat format) {
        // Format and quality apply when a transformed Bitmap is written to the disk cache; quality
        // runs from 0 to 100, and lossless formats such as PNG ignore it.
        return (GlideOptions) super.encodeFormat(format);
    }

    /**
     * {@inheritDoc}
     **/
    @NonNull
    @CheckResult
    @Override
    public GlideOptions encodeQuality(final int quality) {
        return (GlideOptions) super.encodeQuality(quality);
    }

    /**
     * {@inheritDoc}
     **/
    @NonNull
    @CheckResult
    @Override
    public GlideOptions error(final int resourceId) {
        // The error drawable shows when the load fails; if none is set, the placeholder is shown
        // instead.
        return (GlideOptions) super.error(resourceId);
    }

    /**
     * {@inheritDoc}
     **/
    @NonNull
    @CheckResult
    @Override
    public GlideOptions error(@Nullable final Drawable drawable) {
        return (GlideOptions) super.error(drawable);
    }

    /**
     * {@inheritDoc}
     **/
    @NonNull
    @CheckResult
    @Override
    public GlideOptions fallback(final int resourceId) {
        // The fallback drawable shows when the model is null, in place of the error drawable.
        return (GlideOptions) super.fallback(resourceId);
    }

    /**
     * {@inheritDoc}
     **/
    @NonNull
    @CheckResult
    @Override
    public GlideOptions fallback(@Nullable final Drawable drawable) {
        return (GlideOptions) super.fallback(drawable);
    }

    /**
     * {@inheritDoc}
     **/
    @NonNull
    @CheckResult
    @Override
    public GlideOptions fitCenter() {
        return (GlideOptions) super.fitCenter();
    }

    /**
     * {@inheritDoc}
     **/
    @NonNull
    @CheckResult
    @Override
    public GlideOptions format(@NonNull final DecodeFormat format) {
        // PREFER_RGB_565 uses 2 bytes per pixel instead of 4 for ARGB_8888, halving memory for
        // images that have no alpha.
        return (GlideOptions) super.format(format);
    }

    /**
     * {@inheritDoc}
     **/
    @NonNull
    @CheckResult
    @Override
    public GlideOptions frame(final long frameTimeMicros) {
        // Time, in microseconds, of the frame to decode when the model is a video; 2 seconds is
        // 2000000.
        return (GlideOptions) super.frame(frameTimeMicros);
    }
}
