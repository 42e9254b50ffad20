package com.velvemex.nkenne.util

import android.content.Context
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.RenderersFactory
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource

/**
 * Player parts shared by every ExoPlayer the app builds.
 */
object ExoPlayerUtil {

    private var dataSourceFactory: DataSource.Factory? = null

    /**
     * With preferExtensionRenderer, decoder extensions bundled with the app are tried before the
     * platform decoders; otherwise they are used only when no platform decoder fits.
     */
    fun buildRenderersFactory(context: Context, preferExtensionRenderer: Boolean): RenderersFactory {
        val extensionRendererMode =
            if (preferExtensionRenderer) DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER
            else DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON
        return DefaultRenderersFactory(context.applicationContext)
            .setExtensionRendererMode(extensionRendererMode)
    }

    /**
     * Reads local files, content URIs and http(s) URLs; one factory is shared by the process.
     */
    @Synchronized
    fun getDataSourceFactory(context: Context): DataSource.Factory {
        return dataSourceFactory ?: DefaultDataSource.Factory(
            context.applicationContext,
            DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true)
        ).also { dataSourceFactory = it }
    }
}
