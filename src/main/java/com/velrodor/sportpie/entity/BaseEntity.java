package com.velrodor.sportpie.entity;

/**
 * The data of answers that carry no payload.
 */
public class BaseEntity {
}
