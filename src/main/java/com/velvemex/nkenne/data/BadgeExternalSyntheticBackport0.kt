/*
 * Declares an empty class with no fields or methods.
 */
package com.velvemex.nkenne.data

class BadgeExternalSyntheticBackport0 {
}
