package com.obrelix.addtrack.adapter

import android.content.Context

class CompanyAdapter(context: Context, arrayList: MutableList<Company>) : NameSpinnerAdapter<Company>(context, arrayList, { it.name })
