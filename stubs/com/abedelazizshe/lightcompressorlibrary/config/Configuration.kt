// Stand-in for com.github.AbedElazizShe:LightCompressor (not served): the compression settings.
package com.abedelazizshe.lightcompressorlibrary.config

data class Configuration(val isMinBitrateCheckEnabled: Boolean = true)
