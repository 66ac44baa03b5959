package com.obrelix.addtrack.adapter

import android.content.Context
import com.obrelix.addtrack.mealmodel.CanteenMaster

class CanteenTypeAdapter(context: Context, arrayList: ArrayList<CanteenMaster>) : NameSpinnerAdapter<CanteenMaster>(context, arrayList, { it.canteenName })
