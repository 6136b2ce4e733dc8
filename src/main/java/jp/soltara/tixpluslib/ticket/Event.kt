package jp.soltara.tixpluslib.ticket

/** A value handed once to an observer, such as a logout. */
class Event<out T>(val content: T)
