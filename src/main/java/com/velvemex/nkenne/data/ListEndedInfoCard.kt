/*
 * Declares a stateless singleton with no members, usable as one marker value.
 */
package com.velvemex.nkenne.data

object ListEndedInfoCard
