package com.obrelix.addtrack.adapter

import android.content.Context
import com.obrelix.addtrack.mealmodel.MealType

class MealTypeAdapter(context: Context, arrayList: ArrayList<MealType>) : NameSpinnerAdapter<MealType>(context, arrayList, { it.mealType1 })
