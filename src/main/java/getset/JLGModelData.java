/*
 * Plain mutable holders with getters and setters and no logic: the outer class carries one model
 * name, SeriesData pairs a series name with its list of ModelListData rows, and each row pairs a
 * model number with a checked flag.
 */
package getset;

import java.util.List;

/**
 * A scanned model name, and the series groups of the model list screen.
 */
public class JLGModelData {
    private String modelName;

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public static class SeriesData {
        private String seriesName;
        /**
         * Null until setModelList is called; the getter returns the stored list itself, so a
         * caller that changes it changes this object's list.
         */
        private List<ModelListData> modelList;

        public String getSeriesName() {
            return seriesName;
        }

        public void setSeriesName(String seriesName) {
            this.seriesName = seriesName;
        }

        public List<ModelListData> getModelList() {
            return modelList;
        }

        public void setModelList(List<ModelListData> modelList) {
            this.modelList = modelList;
        }

        public static class ModelListData {
            private String modelNumber;
            private boolean modelChecked;

            public String getModelNumber() {
                return modelNumber;
            }

            public void setModelNumber(String modelNumber) {
                this.modelNumber = modelNumber;
            }

            public boolean isModelChecked() {
                return modelChecked;
            }

            public void setModelChecked(boolean modelChecked) {
                this.modelChecked = modelChecked;
            }
        }
    }
}
