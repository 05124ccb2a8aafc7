package velrerex.consumer.news.list
