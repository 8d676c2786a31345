package app.recharge.bills;

import java.util.List;

/**
 * Holds a bill title and its items. getPickerViewText() returns the same field as getTitle(), so both always
 * agree. The setters keep the list passed in, so later changes to it show through the getters.
 */
public class BillResponse implements com.bigkoo.pickerview.model.IPickerViewData {

    private String title;
    private List<BillItem> items;

    @Override
    public String getPickerViewText() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setItems(List<BillItem> items) {
        this.items = items;
    }

    public List<BillItem> getItems() {
        return items;
    }

    public String getTitle() {
        return title;
    }

    public static class BillItem {
        private String name;
        private List<String> tags;

        public List<String> getTags() {
            return tags;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }

        public String getName() {
            return name;
        }
    }
}
