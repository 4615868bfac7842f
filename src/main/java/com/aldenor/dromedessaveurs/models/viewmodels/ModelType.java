/*
 * Categories of item a detail view can describe, stored as DetailModelView's type.
 */
package com.aldenor.dromedessaveurs.models.viewmodels;

public enum ModelType
{
    PRODUCER,
    PRODUCT,
    RESTAURANT,
    CURIOSITE
}
