package com.valmetec.kanthwedsteju.gallary;

/**
 * An event of the wedding. MainActivity only declares a list of them.
 */
public class Event {
}
