package com.obrelix.addtrack.adapter

import android.content.Context
import com.obrelix.addtrack.mealmodel.FoodType

class FoodTypeAdapter(context: Context, arrayList: ArrayList<FoodType>) : NameSpinnerAdapter<FoodType>(context, arrayList, { it.foodTypes })
