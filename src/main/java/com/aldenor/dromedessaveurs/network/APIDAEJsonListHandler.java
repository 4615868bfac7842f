/*
 * Callback receiving the merged object list, or null with false when a download or parse fails.
 */
package com.aldenor.dromedessaveurs.network;

import com.aldenor.dromedessaveurs.models.ModifiedObjecLinked;

import java.util.ArrayList;

public interface APIDAEJsonListHandler
{
    void jsonListDatas(ArrayList<ModifiedObjecLinked> model, boolean succes);
}
