package com.zenrirel.taocheng.tool;

import android.content.Context;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Rounds the corners of a loaded image by a radius given in dp.
 */
public class GlideRoundTransform extends RoundedCornersTransformation {

    public GlideRoundTransform(Context context, int radiusDp) {
        super(context, Math.round(radiusDp * context.getResources().getDisplayMetrics().density), 0, CornerType.ALL);
    }
}
