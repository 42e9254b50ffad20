/*
 * Names the possible audio playback states: none, loading, playing, paused or stopped.
 */
package com.velvemex.nkenne.data

enum class AudioPlayType() {
    NONE,
    LOADING,
    PLAYING,
    PAUSE,
    STOP;
}
