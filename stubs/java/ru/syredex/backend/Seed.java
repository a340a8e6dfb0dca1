// Backend replacement: a stand-in for the app's backend, which can't be had here. This is the seed
// data it ships: what the outside registries would hold (vehicles by plate and STS, fines tied to an
// STS, plate, licence or INN, enforcement orders, taxes tied to an INN/passport/SNILS, toll road debts,
// OSAGO policies) plus config. Dates are relative (daysAgo, endInDays) so answers stay current.
// Money is in roubles, taxes' in kopecks (as the app reads them). A file named by the system property backend.seed replaces it.
package ru.syredex.backend;

final class Seed {
    private Seed() {
    }

    static final String TEXT = """
        {
          "vehicles": [
            {"plate": "А123ВС", "region": "77", "sts": "7701123456", "markName": "Lada", "modelName": "Vesta",
             "productionYear": 2019, "enginePower": 106, "vin": "XTAGFL110KY123456", "issueDate": "2019-05-14",
             "registrationDate": "2019-05-14 00:00:00"},
            {"plate": "Е456КМ", "region": "50", "sts": "5002654321", "markName": "Kia", "modelName": "Rio",
             "productionYear": 2021, "enginePower": 123, "vin": "Z94C241BBMR123456", "issueDate": "2021-03-02",
             "registrationDate": "2021-03-02 00:00:00"}
          ],
          "fines": [
            {"sts": "7701123456", "uin": "18810177240000123451", "amount": 500, "daysAgo": 5, "article": "12.9.2",
             "desc": "Превышение установленной скорости движения на 20-40 км/ч", "short": "Превышение скорости",
             "location": "Москва, Ленинградский пр-т, д. 37", "lat": 55.7902, "lon": 37.5402,
             "photos": ["https://s3.static.example/photos/18810177240000123451-1.jpg", "https://s3.static.example/photos/18810177240000123451-2.jpg"]},
            {"sts": "7701123456", "uin": "18810177240000123462", "amount": 1500, "daysAgo": 40, "article": "12.16.4",
             "desc": "Остановка или стоянка в запрещённом месте", "short": "Нарушение правил остановки",
             "location": "Москва, ул. Тверская, д. 12", "lat": 55.7620, "lon": 37.6090},
            {"plate": "Е456КМ50", "uin": "18810150240000555017", "amount": 800, "daysAgo": 3, "article": "12.12.1",
             "desc": "Проезд на запрещающий сигнал светофора", "short": "Проезд на красный",
             "location": "Московская обл., Химки, Ленинградское ш., 21"},
            {"dl": "7712345678", "uin": "18810177240000777013", "amount": 1000, "daysAgo": 12, "article": "12.6",
             "desc": "Нарушение правил применения ремней безопасности", "short": "Не пристёгнут ремень",
             "location": "Москва, Садовое кольцо"},
            {"inn": "500100732259", "uin": "18810177240000888019", "amount": 300, "daysAgo": 25, "article": "12.2.1",
             "desc": "Управление транспортным средством с нечитаемыми номерами", "short": "Нечитаемые номера",
             "location": "Москва, МКАД, 45 км"}
          ],
          "orders": [
            {"dl": "7712345678", "uin": "32277012400000123456", "number": "123456/24/77001-ИП", "amount": 2000, "daysAgo": 60,
             "description": "Штраф ГИБДД, переданный на принудительное взыскание", "department": "ОСП по Центральному АО № 1",
             "phone": "+7 495 000-00-01", "person": {"surname": "Иванов", "name": "Иван", "patronymic": "Иванович"}}
          ],
          "taxes": [
            {"inn": "500100732259", "uin": "18209965240000001111", "type": 1, "typeText": "Транспортный налог",
             "amount": 4590, "year": "2023", "due": "2024-12-02", "partial": true},
            {"inn": "500100732259", "uin": "18209965240000002222", "type": 2, "typeText": "Налог на имущество",
             "amount": 1234, "year": "2023", "due": "2024-12-02"},
            {"passport": "4510123456", "uin": "18209965240000003333", "type": 3, "typeText": "Земельный налог",
             "amount": 870, "year": "2023", "due": "2024-12-02"}
          ],
          "roads": [
            {"plate": "А123ВС77", "uin": "00000000000123456789", "amount": 380, "daysAgo": 2,
             "location": "Трасса М-11, ПВП 97 км", "short": "Проезд по платному участку без транспондера"}
          ],
          "policies": [
            {"plate": "А123ВС77", "series": "ХХХ", "number": "0123456789", "company": "Страховая компания", "companyId": 7,
             "endInDays": 120}
          ],
          "department": {"name": "ЦАФАП ГИБДД по г. Москве", "inn": "7707089101", "kpp": "770731005",
            "oktmo": "45379000", "okato": "45286590000", "account": "03100643000000017300",
            "bank": "ГУ Банка России по ЦФО", "bik": "004525988", "kbk": "18811601121010001140",
            "phone": "+7 495 000-00-00", "place": "Москва"},
          "organizations": [
            {"name": "ООО \\"Ромашка\\"", "inn": "7701234567", "kpp": "770101001", "address": "Москва, ул. Примерная, д. 1", "urType": 1},
            {"name": "АО \\"Перевозчик\\"", "inn": "5009876543", "kpp": "500901001", "address": "Химки, ул. Заводская, д. 5", "urType": 1}
          ],
          "brands": [
            {"id": 1, "name": "Lada", "models": [{"id": 11, "name": "Vesta"}, {"id": 12, "name": "Granta"}]},
            {"id": 2, "name": "Kia", "models": [{"id": 21, "name": "Rio"}, {"id": 22, "name": "Sportage"}]}
          ],
          "banks": [
            {"bankName": "Банк 1", "packageName": "ru.bank.one", "logoURL": "https://s3.static.example/banks/1.png", "scheme": "bank100000000001"},
            {"bankName": "Банк 2", "packageName": null, "logoURL": "https://s3.static.example/banks/2.png", "scheme": "bank100000000002"}
          ],
          "services": [
            {"service": {"id": "fines_notify", "title": "Уведомления о штрафах", "descriptionTitle": "Уведомления о штрафах",
              "shortDescription": "СМС о новых штрафах", "description": "Пришлём СМС, как только появится новый штраф",
              "titleForRemoveConfirmation": "Отказаться от уведомлений?", "detailsLink": null, "favorite": false,
              "iconUrl": "https://s3.static.example/services/notify.png",
              "status": {"icon": null, "backgroundColor": "#E8F5E9", "text": {"text": "Доступна", "color": "#2E7D32"}},
              "options": [
                {"id": "month", "title": "Месяц", "isDefault": true, "bubbleTitle": null, "price": 99, "oldPrice": null},
                {"id": "year", "title": "Год", "isDefault": false, "bubbleTitle": "Выгодно", "price": 990, "oldPrice": 1188}
              ],
              "titleForAddButton": "Подключить", "isRenew": false, "marketingTags": null, "tags": null,
              "shortListPriority": null, "priority": 1},
             "widgets": [
              {"type": "extraServiceMarketingHeader", "headerImage": "https://s3.static.example/services/notify-header.png",
               "tags": [], "text1": "Уведомления о штрафах", "text2": "СМС о каждом новом штрафе", "text3": "от 99 ₽ в месяц",
               "footer": {"type": "tagWidget", "icon": null, "backgroundColor": "#FFF3E0", "text": {"text": "Скидка 50% первые 20 дней", "color": "#E65100"}}},
              {"type": "verticalListBlock", "title": "Что входит", "items": [
                {"type": "listItemWithTooltip", "title": "СМС о новом штрафе", "subtitle": "В день появления штрафа", "icon": null, "rightIcon": null,
                 "tooltipInfo": {"title": "СМС о новом штрафе", "description": "Сообщение придёт на номер из профиля",
                   "tags": [{"icon": null, "backgroundColor": "#E3F2FD", "text": {"text": "СМС", "color": "#1565C0"}}],
                   "status": {"icon": null, "backgroundColor": "#E8F5E9", "text": {"text": "Включено", "color": "#2E7D32"}}}},
                {"type": "listItemWithTooltip", "title": "Напоминание о скидке", "subtitle": "За 3 дня до её конца", "icon": null, "rightIcon": null, "tooltipInfo": null}
              ]},
              {"type": "collapsableListBlock", "title": "Вопросы", "visibleCount": 1,
               "button": {"titleForExpand": "Показать все", "titleForCollapse": "Свернуть"}, "items": [
                {"type": "listItem", "title": "Как отключить?", "subtitle": "На этом экране, кнопкой внизу"},
                {"type": "listItem", "title": "Сколько стоит?", "subtitle": "99 ₽ в месяц или 990 ₽ в год"}
              ]},
              {"type": "urlContainer", "id": "offer", "text": {"text": "Условия услуги: [оферта](https://service.example/docs/offer.pdf)"},
               "linkColor": "#1E5BD8", "backgroundColor": null}
             ]}
          ],
          "settings": {"maxCars": 10, "supportEmail": "support@service.example", "finesUpdatePeriodHours": 12},
          "features": [1, 2, 3, 165],
          "featureData": {"1": {"url": "https://service.example/app/webview/feature/1", "salePlacementGroupId": 5}},
          "featureConfig": {"app.": {"screen": {"fine_list": {"pay_all_mode": "always"}, "prepay": {"native_variant": "flutter"}}, "links": [
            {"id": "license_agreement", "url": "https://company.example/licenses/license-agreement"},
            {"id": "consent_processing_personal_data", "url": "https://company.example/licenses/pdn"},
            {"id": "personal_data_policy", "url": "https://company.example/licenses/personal-data"},
            {"id": "osago_notification_settings_url", "url": "https://osago.company.example/notifications"},
            {"id": "notifications_url", "url": "https://communications.company.example/notifications"},
            {"id": "support_url", "url": "https://communications.company.example/support"},
            {"id": "support_request_url", "url": "https://communications.company.example/notifications/support/new-request"},
            {"id": "support_faq_url", "url": "https://support-faq.company.example"}
          ]}},
          "salePlacements": {"5": {"url": "https://service.example/app/webview/sale/5", "displayType": "banner", "bannerData": [], "name": "sale5"}},
          "documents": {"privacyPolicy": "https://service.example/docs/privacy.pdf", "offer": "https://service.example/docs/offer.pdf",
            "personalDataPolicy": "https://service.example/docs/personal-data.pdf"},
          "stories": [
            {"sources": ["promo"], "storyName": {"text": "Штрафы"}, "title": {"text": "Проверяйте штрафы"},
             "text": {"text": "Добавьте СТС или права, и мы найдём штрафы"}, "timeoutInSeconds": 7,
             "button": {"caption": {"text": "Добавить"}, "action": "syredex://app/profile/add/car"}},
            {"sources": ["promo"], "storyName": {"text": "Налоги"}, "title": {"text": "Оплачивайте налоги"},
             "text": {"text": "Добавьте ИНН, и мы найдём налоги"}, "timeoutInSeconds": 7}
          ],
          "pullEmail": {"title": "Квитанции на почту", "subtitle": "Укажите email для квитанций об оплате",
            "imageUrl": "https://s3.static.example/static/email.png"},
          "taxFeedback": {"form": {"title": {"text": "Расскажите, что не так"}, "hint": "Ваш отзыв",
            "button": {"caption": {"text": "Отправить"}, "action": "send"}}, "feedbackType": "text"}
        }
        """;
}
