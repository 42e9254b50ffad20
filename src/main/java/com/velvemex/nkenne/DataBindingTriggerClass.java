package com.velvemex.nkenne;

/**
 * Intentionally empty placeholder class.
 */
public class DataBindingTriggerClass {
}
