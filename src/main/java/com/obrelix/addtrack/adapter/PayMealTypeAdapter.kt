package com.obrelix.addtrack.adapter

import android.content.Context
import com.obrelix.addtrack.mealmodel.MealPaymentStatus

class PayMealTypeAdapter(context: Context, arrayList: ArrayList<MealPaymentStatus>) : NameSpinnerAdapter<MealPaymentStatus>(context, arrayList, { it.mealPaymentsStatus })
