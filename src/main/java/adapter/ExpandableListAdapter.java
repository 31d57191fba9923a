/*
 * Feeds an ExpandableListView from a list of header strings and a map from each header to its list
 * of child strings. A group position indexes the header list, and every child lookup goes from
 * that header through the map to its child list, so each header needs a map entry. Group rows come
 * from list_group and child rows from list_item, reusing the convertView the list passes in when
 * there is one. Group rows show an arrow whose image follows the expanded state and whose
 * visibility depends on how many children the group has.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldavex.mobilecontrol.R;

import java.util.HashMap;
import java.util.List;

public class ExpandableListAdapter extends BaseExpandableListAdapter {

        private Context _context;
        private List<String> _listDataHeader; // header titles
        // child data in format of header title, child title
        private HashMap<String, List<String>> _listDataChild;

        public ExpandableListAdapter(Context context, List<String> listDataHeader, HashMap<String, List<String>> listChildData) {
            this._context = context;
            this._listDataHeader = listDataHeader;
            this._listDataChild = listChildData;
        }

        @Override
        public Object getChild(int groupPosition, int childPosititon) {
            // Looks up the header at groupPosition, then indexes that header's child list with
            // childPosititon.
            return this._listDataChild.get(this._listDataHeader.get(groupPosition))
                    .get(childPosititon);
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            // The id is just the position within the group; hasStableIds returns false, so ids are
            // not expected to survive data changes.
            return childPosition;
        }

        @Override
        public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

            final String childText = (String) getChild(groupPosition, childPosition);

            // Inflates only when there is no recycled view to reuse; otherwise the existing row is
            // rebound.
            if (convertView == null) {
                LayoutInflater infalInflater = (LayoutInflater) this._context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = infalInflater.inflate(R.layout.list_item, null);
            }

            View ite = convertView.findViewById(R.id.itemRow);
            TextView txtListChild = convertView
                    .findViewById(R.id.lblListItem);

            txtListChild.setText(childText);
            // The itemRow view is hidden on a group's last child and shown on the others; both
            // branches are needed because a recycled row may still carry GONE from an earlier last
            // child.
            if (isLastChild){
                ite.setVisibility(View.GONE);
            }else {
                ite.setVisibility(View.VISIBLE);
            }
            return convertView;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return this._listDataChild.get(this._listDataHeader.get(groupPosition))
                    .size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return this._listDataHeader.get(groupPosition);
        }

        @Override
        public int getGroupCount() {
            return this._listDataHeader.size();
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            final String headerTitle = (String) getGroup(groupPosition);
            if (convertView == null) {
                LayoutInflater infalInflater = (LayoutInflater) this._context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = infalInflater.inflate(R.layout.list_group, null);
            }
            TextView lblListHeader = (TextView) convertView
                    .findViewById(R.id.lblListHeader);
            ImageView lblImgArrow = convertView
                    .findViewById(R.id.machineArrow);


            lblListHeader.setText(headerTitle);

            // The down arrow is used only for an expanded group that has children; an expanded
            // group with zero children, or any collapsed group, gets the side arrow.
            if (isExpanded&&_listDataChild.get(this._listDataHeader.get(groupPosition))
                    .size()>0) {
                lblImgArrow.setImageResource(R.drawable.downarrow);
            } else {
                lblImgArrow.setImageResource(R.drawable.sidearrow);
            }
           // Empty groups hide the arrow; non-empty ones set it VISIBLE again to undo state left
           // on a recycled row.
           if ( _listDataChild.get(this._listDataHeader.get(groupPosition))
                   .size() ==0) {
                lblImgArrow.setVisibility(View.GONE);

           }else {
               lblImgArrow.setVisibility(View.VISIBLE);

           }
           // Overrides the previous step: the last group hides its arrow when it has exactly one
           // child. For example, with 3 groups, group 2 with 1 child shows no arrow.
           if ( (getGroupCount()-1==groupPosition) && (getChildrenCount(groupPosition)==1) ) {
               lblImgArrow.setVisibility(View.GONE);
           }



            return convertView;
        }

        @Override
        public boolean hasStableIds() {
            // Ids are plain positions, so they are not declared stable.
            return false;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
    }
