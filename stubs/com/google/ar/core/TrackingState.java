// Stands in for ARCore's TrackingState.
package com.google.ar.core;

/**
 * ARCore also has STOPPED, which this stub lacks.
 */
public enum TrackingState { TRACKING, PAUSED }
