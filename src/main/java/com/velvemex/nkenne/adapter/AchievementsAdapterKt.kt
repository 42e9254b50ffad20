package com.velvemex.nkenne.adapter

/**
 * These ids are used as view types and must stay distinct from each other.
 */
internal const val PROGRESS_VIEW_TYPE = 1

internal const val BADGE_VIEW_TYPE = 2
