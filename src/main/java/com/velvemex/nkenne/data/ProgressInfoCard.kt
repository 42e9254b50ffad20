package com.velvemex.nkenne.data

/**
 * List footer shown while more items may load; the stateless twin of ListEndedInfoCard.
 */
object ProgressInfoCard
