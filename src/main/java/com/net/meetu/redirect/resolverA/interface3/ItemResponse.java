/*
 * Model for a pickerview entry. getPickerViewText returns label, so the label is the text the
 * picker shows, while items holds named Item entries, each with its own list of string tags. All
 * fields stay null until their setters run.
 */
package com.net.meetu.redirect.resolverA.interface3;

import java.util.List;

public class ItemResponse implements com.bigkoo.pickerview.model.IPickerViewData {
    private String label;
    private List<Item> items;

    /**
     * The class is static nested, so an Item can be created without an enclosing ItemResponse.
     */
    static public class Item {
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

    @Override
    public String getPickerViewText() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    public List<Item> getItems() {
        return items;
    }

    public String getLabel() {
        return label;
    }
}
