/*
 * Mutable boolean holder; requestFix passes a fresh one to each poll task.
 */
package com.lorvirel.xingdiankaoqin.data.location

internal class DoneFlag {
    var done = false
}
