package com.renlenor.checkhouse.view.buildingSelector;

/**
 * 选择列表中的一项: DeliveryApartmentAddressAdapter shows getCityName() on each row.
 */
public interface CityInterface {
    String getCityName();
}
