/*
 * Narrows RequestBuilder's fluent methods to return GlideRequest, so option, model and thumbnail
 * calls chain without casts. Other than getDownloadOnlyRequest, each override calls the superclass
 * and casts its result, which holds when the superclass returns this builder or a clone of it.
 * GlideRequests creates instances through the four-argument constructor, while the two-argument
 * constructor copies an existing builder under another transcode class, as getDownloadOnlyRequest
 * does. A builder only collects options and a model here. Loading starts with a terminal call such
 * as into or submit, which this class inherits without overriding.
 */
package app.glide;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.io.File;

public class GlideRequest extends RequestBuilder implements Cloneable {

    /**
     * Copies the other builder's state but produces transcodeClass, turning one configured request
     * into another output type.
     */
    GlideRequest(final Class transcodeClass, final RequestBuilder other) {
        super(transcodeClass, other);
    }

    /**
     * Builds a File-producing copy of this request with the download-only options applied. The
     * result is typed GlideRequest because apply is overridden in this class, so no cast is
     * needed.
     */
    @NonNull
    @Override
    protected GlideRequest getDownloadOnlyRequest() {
        return new GlideRequest(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
    }

    /**
     * {@inheritDoc}
     **/
    @NonNull
    @Override
    public GlideRequest fitCenter() {
        // Scales up or down to fit inside the target while keeping the aspect ratio.
        return (GlideRequest) super.fitCenter();
    }

    /**
     * {@inheritDoc}
     **/
    @NonNull
    @Override
    public GlideRequest format(@NonNull final com.bumptech.glide.load.DecodeFormat format) {
        return (GlideRequest) super.format(format);
    }

    /**
     * {@inheritDoc}
     **/
    @NonNull
    @Override
    public GlideRequest frame(final long frameTimeMicros) {
        return (GlideRequest) super.frame(frameTimeMicros);
    }

    /**
     * {@inheritDoc}
     **/
    @NonNull
    @Override
    public GlideRequest listener(
            final com.bumptech.glide.request.RequestListener listener) {
        // listener replaces every listener set before, whereas addListener appends; passing null
        // here clears them all.
        return (GlideRequest) super.listener(listener);
    }

    /**
     * {@inheritDoc}
     **/
    @NonNull
    @CheckResult
    @Override
    public GlideRequest load(final android.graphics.Bitmap bitmap) {
        // Each load overload only records the model, and nothing is fetched until the request is
        // started; a later load call replaces the earlier model.
        return (GlideRequest) super.load(bitmap);
    }

    /**
     * {@inheritDoc}
     **/
    @NonNull
    @Override
    public GlideRequest load(final android.graphics.drawable.Drawable drawable) {
        return (GlideRequest) super.load(drawable);
    }

    /**
     * {@inheritDoc}
     **/
    @NonNull
    @Override
    public GlideRequest load(final android.net.Uri uri) {
        // The Uri may point to a content provider, a file or a resource; the registered loaders
        // decide how it is opened.
        return (GlideRequest) super.load(uri);
    }

    /**
     * {@inheritDoc}
     **/
    @NonNull
    @Override
    public GlideRequest load(final java.io.File file) {
        // Reads the image from the given file on disk.
        return (GlideRequest) super.load(file);
    }

    /**
     * {@inheritDoc}
     **/
    @NonNull
    @Override
    public GlideRequest load(@RawRes @DrawableRes
                             @androidx.annotation.Nullable final Integer resourceId) {
        // The id may name a drawable or raw resource; null counts as a null model, so the fallback
        // drawable applies.
        return (GlideRequest) super.load(resourceId);
    }

    /**
     * {@inheritDoc}
     **/
    @NonNull
    @Override
    public GlideRequest load(@androidx.annotation.
            Nullable final java.lang.Object model) {
        // Accepts any model type a registered ModelLoader handles; an unsupported type fails when
        // the load runs, not here.
        return (GlideRequest) super.load(model);
    }

    /**
     * {@inheritDoc}
     **/
    @NonNull
    @Override
    public GlideRequest load(@androidx.annotation.Nullable final java.lang.String string) {
        // A string may be a URL, a file path or a content URI; the registered loaders decide which
        // it is.
        return (GlideRequest) super.load(string);
    }

    /**
     * {@inheritDoc}
     **/
    @NonNull
    @Override
    public GlideRequest load(@Nullable final java.net.URL url) {
        // The URL is fetched through the loaders registered for network models.
        return (GlideRequest) super.load(url);
    }

    /**
     * {@inheritDoc}
     **/
    @CheckResult
    @NonNull
    @Override
    public GlideRequest load(@Nullable final byte[] model) {
        // The bytes are decoded directly from memory instead of being fetched from a source.
        return (GlideRequest) super.load(model);
    }

    /**
     * {@inheritDoc}
     **/
    @NonNull
    @Override
    public GlideRequest lock() {
        // Locks this builder's options; later option setters throw unless autoClone is in effect
        // or a clone is taken.
        return (GlideRequest) super.lock();
    }

    /**
     * {@inheritDoc}
     **/
    @NonNull
    @CheckResult
    @Override
    public GlideRequest onlyRetrieveFromCache(final boolean onlyRetrieveFromCache) {
        return (GlideRequest) super.onlyRetrieveFromCache(onlyRetrieveFromCache);
    }

    /**
     * {@inheritDoc}
     **/
    @NonNull
    @Override
    public GlideRequest optionalCenterCrop() {
        // The optional variants skip resource types the transformation cannot handle instead of
        // failing the load.
        return (GlideRequest) super.optionalCenterCrop();
    }

    /**
     * {@inheritDoc}
     **/
    @NonNull
    @Override
    public GlideRequest optionalCenterInside() {
        return (GlideRequest) super.optionalCenterInside();
    }

    /**
     * {@inheritDoc}
     **/
    @NonNull
    @Override
    public GlideRequest optionalCircleCrop() {
        return (GlideRequest) super.optionalCircleCrop();
    }

    /**
     * {@inheritDoc}
     **/
    @NonNull
    @Override
    public GlideRequest optionalFitCenter() {
        return (GlideRequest) super.optionalFitCenter();
    }

    /**
     * {@inheritDoc}
     **/
    @NonNull
    @Override
    public GlideRequest optionalTransform(
            @NonNull final com.bumptech.glide.load.Transformation transformation) {
        return (GlideRequest) super.optionalTransform(transformation);
    }

    /**
     * {@inheritDoc}
     **/
    @NonNull
    @Override
    public GlideRequest optionalTransform(
            final Class resourceClass,
            final com.bumptech.glide.load.Transformation transformation) {
        // Applies the transformation only to resources of resourceClass and leaves others
        // unchanged.
        return (GlideRequest) super.optionalTransform(resourceClass, transformation);
    }

    /**
     * {@inheritDoc}
     **/
    @NonNull
    @CheckResult
    @Override
    public GlideRequest override(final int size) {
        // override(200) is the same as override(200, 200).
        return (GlideRequest) super.override(size);
    }

    /**
     * {@inheritDoc}
     **/
    @NonNull
    @Override
    public GlideRequest override(final int width, final int height) {
        // Pixel width and height used instead of the target's measured size.
        return (GlideRequest) super.override(width, height);
    }

    /**
     * Shows this drawable resource while the request loads; it replaces any Drawable placeholder
     * set before.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest placeholder(@DrawableRes final int resourceId) {
        return (GlideRequest) super.placeholder(resourceId);
    }

    /**
     * {@inheritDoc}
     **/
    @NonNull
    @CheckResult
    @Override
    public GlideRequest placeholder(final android.graphics.drawable.Drawable drawable) {
        return (GlideRequest) super.placeholder(drawable);
    }

    /**
     * {@inheritDoc}
     **/
    @NonNull
    @CheckResult
    @Override
    public GlideRequest priority(@NonNull final com.bumptech.glide.Priority priority) {
        // Affects the order in which this load starts relative to other pending loads.
        return (GlideRequest) super.priority(priority);
    }

    /**
     * {@inheritDoc}
     **/
    @NonNull
    @CheckResult
    @Override
    public GlideRequest addListener(
            final com.bumptech.glide.request.RequestListener listener) {
        // Listeners added here run in insertion order, alongside any added earlier.
        return (GlideRequest) super.addListener(listener);
    }

    /**
     * {@inheritDoc}
     **/
    @CheckResult
    @NonNull
    @Override
    public GlideRequest set(@NonNull final com.bumptech.glide.load.Option option,
                            @NonNull final Object value) {
        // Stores value under option for the decoders and encoders of this request; setting the
        // same option again overwrites it.
        return (GlideRequest) super.set(option, value);
    }

    /**
     * {@inheritDoc}
     **/
    @NonNull
    @CheckResult
    @Override
    public GlideRequest signature(@NonNull final com.bumptech.glide.load.Key key) {
        // The key is mixed into the cache key, so changing it bypasses entries cached under the
        // old key.
        return (GlideRequest) super.signature(key);
    }

    /**
     * {@inheritDoc}
     **/
    @NonNull
    @Override
    public GlideRequest apply(@NonNull
                              final com.bumptech.glide.request.BaseRequestOptions options) {
        // Merges the given options into this builder's options; getDownloadOnlyRequest relies on
        // this override to keep the GlideRequest type.
        return (GlideRequest) super.apply(options);
    }

    /**
     * {@inheritDoc}
     **/
    @NonNull
    @Override
    public GlideRequest sizeMultiplier(
            @FloatRange(from = 0.0,to = 1.0) final float sizeMultiplier) {
        // The multiplier must lie between 0 and 1; 0.25 on an 800x600 view decodes at about
        // 200x150.
        return (GlideRequest) super.sizeMultiplier(sizeMultiplier);
    }

    /**
     * {@inheritDoc}
     **/
    @CheckResult
    @NonNull
    @Override
    public GlideRequest autoClone() {
        // Later setters then act on a clone, leaving this builder's options untouched.
        return (GlideRequest) super.autoClone();
    }

    /**
     * {@inheritDoc}
     **/
    @CheckResult
    @NonNull
    @Override
    public GlideRequest skipMemoryCache(final boolean skipMemoryCache) {
        // True skips the memory cache for this load only.
        return (GlideRequest) super.skipMemoryCache(skipMemoryCache);
    }

    /**
     * {@inheritDoc}
     **/
    @CheckResult
    @NonNull
    @Override
    public GlideRequest centerCrop() {
        return (GlideRequest) super.centerCrop();
    }

    /**
     * {@inheritDoc}
     **/
    @CheckResult
    @NonNull
    @Override
    public GlideRequest theme(@NonNull final android.content.res.Resources.Theme theme) {
        // The theme is used when resolving drawables given by resource id.
        return (GlideRequest) super.theme(theme);
    }

    /**
     * {@inheritDoc}
     **/
    @CheckResult
    @NonNull
    @Override
    public GlideRequest centerInside() {
        return (GlideRequest) super.centerInside();
    }

    /**
     * {@inheritDoc}
     **/
    @NonNull
    @CheckResult
    @SuppressLint(value = {"CheckResult"})
    @Override
    public GlideRequest thumbnail(final float sizeMultiplier) {
        // Starts a second load of the same model at sizeMultiplier times the target size and shows
        // it until the full result arrives; 0.1 on a 500x500 target gives a 50x50 preview.
        return (GlideRequest) super.thumbnail(sizeMultiplier);
    }

    /**
     * {@inheritDoc}
     **/
    @CheckResult
    @NonNull
    @Override
    public GlideRequest circleCrop() {
        return (GlideRequest) super.circleCrop();
    }

    /**
     * {@inheritDoc}
     **/
    @CheckResult
    @NonNull
    @Override
    public GlideRequest thumbnail(@Nullable final RequestBuilder thumbnail) {
        // Runs the given builder alongside this one as a thumbnail that is replaced once this
        // request completes; null removes the thumbnail.
        return (GlideRequest) super.thumbnail(thumbnail);
    }

    /**
     * {@inheritDoc}
     **/
    @CheckResult
    @NonNull
    @Override
    public GlideRequest clone() {
        // The copy has its own options and listener list, so changing it leaves this builder
        // unchanged.
        return (GlideRequest) super.clone();
    }

    /**
     * {@inheritDoc}
     **/
    @NonNull
    @Override
    public GlideRequest decode(@NonNull final Class resourceClass) {
        // Restricts loading to decoders that produce resourceClass.
        return (GlideRequest) super.decode(resourceClass);
    }

    /**
     * {@inheritDoc}
     **/
    @SafeVarargs
    @NonNull
    @CheckResult
    @SuppressLint(value = {"CheckResult"})
    @Override
    final public GlideRequest thumbnail(
            @Nullable final RequestBuilder... thumbnails) {
        // The first builder becomes this request's thumbnail and each later one becomes the
        // thumbnail of the builder before it; null elements are skipped, and a null or empty array
        // removes the thumbnail.
        return (GlideRequest) super.thumbnail(thumbnails);
    }

    /**
     * {@inheritDoc}
     **/
    @NonNull
    @Override
    public GlideRequest disallowHardwareConfig() {
        // Keeps bitmaps out of Bitmap.Config.HARDWARE so their pixels stay readable by software.
        return (GlideRequest) super.disallowHardwareConfig();
    }

    /**
     * {@inheritDoc}
     **/
    @NonNull
    @CheckResult
    @Override
    public GlideRequest timeout(final int timeout) {
        // Timeout in milliseconds for the HTTP URL loader's connection.
        return (GlideRequest) super.timeout(timeout);
    }

    /**
     * {@inheritDoc}
     **/
    @NonNull
    @Override
    public GlideRequest diskCacheStrategy(
            @NonNull final com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
        // Chooses whether source data, transformed results, both or neither go to the disk cache.
        return (GlideRequest) super.diskCacheStrategy(strategy);
    }

    /**
     * {@inheritDoc}
     **/
    @CheckResult
    @NonNull
    @Override
    public GlideRequest transform(
            @NonNull final com.bumptech.glide.load.Transformation transformation) {
        return (GlideRequest) super.transform(transformation);
    }

    /**
     * {@inheritDoc}
     **/
    @NonNull
    @Override
    public GlideRequest dontAnimate() {
        return (GlideRequest) super.dontAnimate();
    }

    /**
     * {@inheritDoc}
     **/
    @CheckResult
    @NonNull
    @Override
    public GlideRequest transform(
            @NonNull final Class resourceClass,
            @NonNull final com.bumptech.glide.load.Transformation transformation) {
        // Binds a required transformation to resourceClass; the load fails if the decoded resource
        // is not of a class with a registered transformation.
        return (GlideRequest) super.transform(resourceClass, transformation);
    }

    /**
     * {@inheritDoc}
     **/
    @NonNull
    @Override
    public GlideRequest dontTransform() {
        // Removes all transformations and stops later options from adding any.
        return (GlideRequest) super.dontTransform();
    }

    /**
     * {@inheritDoc}
     **/
    @NonNull
    @CheckResult
    @SuppressLint(value = {"CheckResult"})
    @Override
    public GlideRequest transform(
            @NonNull final com.bumptech.glide.load.Transformation... transformations) {
        // Multiple transformations run in the order given; a single element acts like the
        // one-argument form, and an empty array changes nothing.
        return (GlideRequest) super.transform(transformations);
    }

    /**
     * {@inheritDoc}
     **/
    @NonNull
    @Override
    public GlideRequest downsample(
            @NonNull final com.bumptech.glide.load.resource.bitmap.DownsampleStrategy strategy) {
        return (GlideRequest) super.downsample(strategy);
    }

    /**
     * {@inheritDoc}
     **/
    @NonNull
    @CheckResult
    @SuppressLint(value = {"CheckResult"})
    @Override
    public GlideRequest transforms(
            @NonNull final com.bumptech.glide.load.Transformation... transformations) {
        // Combines all given transformations into one that applies them in order.
        return (GlideRequest) super.transforms(transformations);
    }

    /**
     * {@inheritDoc}
     **/
    @NonNull
    @Override
    public GlideRequest encodeFormat(@NonNull final Bitmap.CompressFormat format) {
        return (GlideRequest) super.encodeFormat(format);
    }

    /**
     * {@inheritDoc}
     **/
    @NonNull
    @CheckResult
    @Override
    public GlideRequest transition(
            @NonNull final com.bumptech.glide.TransitionOptions options) {
        // Sets the animation played when the resource is shown, for example a cross-fade.
        return (GlideRequest) super.transition(options);
    }

    /**
     * {@inheritDoc}
     **/
    @NonNull
    @Override
    public GlideRequest encodeQuality(final int quality) {
        // Quality from 0 to 100 for lossy formats when the transformed bitmap is written to the
        // disk cache.
        return (GlideRequest) super.encodeQuality(quality);
    }

    /**
     * {@inheritDoc}
     **/
    @NonNull
    @CheckResult
    @Override
    public GlideRequest useAnimationPool(final boolean useAnimationPool) {
        return (GlideRequest) super.useAnimationPool(useAnimationPool);
    }

    /**
     * {@inheritDoc}
     **/
    @NonNull
    @CheckResult
    @Override
    public GlideRequest error(@DrawableRes final int resourceId) {
        // Shows this drawable resource when the load fails.
        return (GlideRequest) super.error(resourceId);
    }

    /**
     * {@inheritDoc}
     **/
    @NonNull
    @CheckResult
    @Override
    public GlideRequest useUnlimitedSourceGeneratorsPool(
            final boolean useUnlimitedSourceGeneratorsPool) {
        return (GlideRequest) super.useUnlimitedSourceGeneratorsPool(
                useUnlimitedSourceGeneratorsPool);
    }

    /**
     * {@inheritDoc}
     **/
    @NonNull
    @Override
    public GlideRequest error(@Nullable final android.graphics.drawable.Drawable drawable) {
        return (GlideRequest) super.error(drawable);
    }

    /**
     * {@inheritDoc}
     **/
    @NonNull
    @Override
    public GlideRequest error(@Nullable final RequestBuilder errorBuilder) {
        // errorBuilder starts only when this request fails, and its result is shown instead; null
        // removes it.
        return (GlideRequest) super.error(errorBuilder);
    }

    /**
     * {@inheritDoc}
     **/
    @NonNull
    @CheckResult
    @Override
    public GlideRequest fallback(@DrawableRes final int resourceId) {
        return (GlideRequest) super.fallback(resourceId);
    }

    /**
     * {@inheritDoc}
     **/
    @CheckResult
    @NonNull
    @Override
    public GlideRequest fallback(@Nullable final android.graphics.drawable.Drawable drawable) {
        // Shown when the model is null, instead of the error drawable.
        return (GlideRequest) super.fallback(drawable);
    }

    /**
     * Used by GlideRequests.as to start a fresh builder bound to that manager that produces
     * transcodeClass.
     */
    GlideRequest(Glide glide, RequestManager requestManager, Class transcodeClass,
                        Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

}
