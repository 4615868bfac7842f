/*
 * Callback receiving one parsed object, or null with false on failure.
 */
package com.aldenor.dromedessaveurs.network;

import com.aldenor.dromedessaveurs.models.ModifiedObjecLinked;

public interface APIDAEJsonHandler
{
    void jsonDatas(ModifiedObjecLinked model, boolean succes);
}
