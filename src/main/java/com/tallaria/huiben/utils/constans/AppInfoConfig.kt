/*
 * Declares the AppInfoConfig singleton, which currently has no members.
 */
package com.tallaria.huiben.utils.constans

object AppInfoConfig {
}
