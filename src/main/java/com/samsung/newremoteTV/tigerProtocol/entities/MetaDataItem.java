/*
 * Abstract base for the metadata entities, each defining its own equivalent check.
 */
package com.samsung.newremoteTV.tigerProtocol.entities;

public abstract class MetaDataItem {

    public MetaDataItem () {
        }
    public abstract boolean equivalent (MetaDataItem metadata);
}
