package com.obtenex.suspension_trainer.utils;

import android.content.res.Resources;
import android.net.Uri;
import android.support.annotation.DrawableRes;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

/**
 * Helper class for image related things, such as setting up image hierarchy builder for scaling.
 */
public class ImageUtils {

    /**
     * Get a generic image hierarchy than scales centers images
     *
     * @param resources current resources
     * @return hierarchy that scales images to fit, centred
     */
    public static GenericDraweeHierarchy getScaledHierarchy(Resources resources) {
        // FIT_CENTER scales the whole image to fit inside the view, keeps its aspect ratio, and
        // centers it.
        return new GenericDraweeHierarchyBuilder(resources)
                .setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
                .build();
    }

    /**
     * Get the gif draweeController for the given url
     *
     * @param gifUrl url of gif
     * @return gif drawee controller
     */
    public static DraweeController getGifController(String gifUrl) {
        Uri uri = Uri.parse(gifUrl);
        // Autoplay starts animated images as soon as they load, with no extra start call.
        return Fresco.newDraweeControllerBuilder()
                .setAutoPlayAnimations(true)
                .setUri(uri)
                .build();
    }

    public static Uri getLocalResourceUri(@DrawableRes int drawableRes) {
        // The request is built only to read its source URI, so a drawable resource can be loaded
        // through Fresco the same way as a remote image.
        return ImageRequestBuilder.newBuilderWithResourceId(drawableRes)
                .build()
                .getSourceUri();
    }

}
