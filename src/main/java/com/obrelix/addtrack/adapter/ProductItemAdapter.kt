/*
 * Shows a mutable ArrayList of GetSerialNumber rows through TableRowLayoutBinding and reports taps
 * on the delete image through the OnClickListener wrapper. The action string it passes is picked
 * from the row's isProductConfirm flag. The caller then edits rows through deleteItem,
 * addSingleDocs, addData or filterList, each of which notifies the RecyclerView.
 * getInspectionArray and getMeetingList return the held list itself, not a copy, so edits made
 * through them need a notify call afterwards.
 */
package com.obrelix.addtrack.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obrelix.addtrack.databinding.TableRowLayoutBinding
import com.obrelix.addtrack.nop.GetSerialNumber

class ProductItemAdapter(
    private val context: Context,
    private val onclick: OnClickListener,
    private var inspectionArrayList: ArrayList<GetSerialNumber>,
    var autoManual: String
) : RecyclerView.Adapter<ProductItemAdapter.BranchViewHolder>() {
    class BranchViewHolder(val inspectionItemBinding: TableRowLayoutBinding) :
        RecyclerView.ViewHolder(inspectionItemBinding.root)


    /**
     * Keeps a reference to the given list instead of copying it, so later add and delete calls
     * change the caller's list too.
     */
    fun filterList(filterLists: ArrayList<GetSerialNumber>) {
        inspectionArrayList = filterLists
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductItemAdapter.BranchViewHolder {
        val binding = TableRowLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return BranchViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ProductItemAdapter.BranchViewHolder, position: Int) {

         val number: GetSerialNumber = inspectionArrayList[position]

         // Shows the 1-based position, not a stored value: the row at position 0 displays 1.
         holder.inspectionItemBinding.productSlNo.text = (position + 1).toString()
         holder.inspectionItemBinding.productName.text = number.item_Name.toString()
         holder.inspectionItemBinding.modelNos.text = number.slNo.toString()


         // Both branches set visibility because holders are reused across rows whose flags differ.
         if (number.isProductConfirm) {
             holder.inspectionItemBinding.deleteImgView.visibility = View.INVISIBLE
         } else {
             holder.inspectionItemBinding.deleteImgView.visibility = View.VISIBLE
         }

         // pos is the holder's current position, read at click time; the action string tells the
         // caller which path to take.
         holder.inspectionItemBinding.deleteImgView.setOnClickListener {
             val currentPos = holder.adapterPosition
             if (currentPos == RecyclerView.NO_POSITION) return@setOnClickListener
             if (number.isProductConfirm) {
                 onclick.onClick(number, "replace", currentPos)
             } else {
                 onclick.onClick(number, "delete", currentPos)
             }
         }
     }

    override fun getItemCount(): Int {
        return inspectionArrayList.size
    }

    class OnClickListener(val clickListener: (member: GetSerialNumber, action: String, pos: Int) -> Unit) {
        fun onClick(meme: GetSerialNumber, action: String, pos: Int): Unit {
            clickListener(meme, action, pos)
        }
    }

    fun addSingleDocs(docModel: GetSerialNumber) {
        inspectionArrayList.add(docModel)
        // After the add, the new row's index is size - 1; with 3 rows before the add, that is
        // index 3.
        notifyItemInserted(inspectionArrayList.size - 1)
    }

    fun getInspectionArray(): ArrayList<GetSerialNumber> {
        return inspectionArrayList
    }


    /**
     * With more than one row, this removes only the given position and animates the removal. With
     * one or zero rows, it clears the list and rebinds everything, so position 0 on an empty list
     * does not throw.
     */
    fun deleteItem(position: Int) {
        if (inspectionArrayList.size > 1) {
            inspectionArrayList.removeAt(position)
            notifyItemRemoved(position)
        } else {
            inspectionArrayList.clear()
            notifyDataSetChanged()
        }
    }

    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    fun getMeetingList(): ArrayList<GetSerialNumber> {
        return inspectionArrayList
    }

    fun addData(applicationData: List<GetSerialNumber>) {
        inspectionArrayList.clear()
        inspectionArrayList.addAll(applicationData)
        notifyDataSetChanged()
    }
}
