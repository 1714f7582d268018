package ihor.tv.luganet.utils;

import com.bumptech.glide.request.RequestOptions;

/**
 * The request options type that GlideRequests applies.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
