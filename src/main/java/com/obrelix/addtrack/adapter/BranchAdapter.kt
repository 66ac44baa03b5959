package com.obrelix.addtrack.adapter

import android.content.Context

class BranchAdapter(context: Context, arrayList: MutableList<Branch>) : NameSpinnerAdapter<Branch>(context, arrayList, { it.name })
