/*
 * The annotation makes Glide generate the app's Glide API from this module.
 */
package gr.dorberen.utils;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class OpappGlideModule extends AppGlideModule {
}
